package uz.ecma.domain.repository;

import javax.inject.Inject;
import javax.inject.Singleton;

import uz.ecma.domain.models.Operator;

/**
 * The operator the user has chosen; one instance app-wide, null until the operators are loaded.
 */
@Singleton
public class CurrentOperator {
    private Operator operator;

    @Inject
    public CurrentOperator() {
    }

    public Operator getOperator() {
        return operator;
    }

    public void setOperator(Operator operator) {
        this.operator = operator;
    }
}
