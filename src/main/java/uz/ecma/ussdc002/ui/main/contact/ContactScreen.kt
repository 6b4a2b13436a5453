/*
 * Fills two text views from the chosen operator when the view is created.
 */
package uz.ecma.ussdc002.ui.main.contact

import android.os.Bundle
import android.view.View
import android.widget.TextView
import javax.inject.Inject
import uz.ecma.domain.repository.CurrentOperator
import uz.ecma.ussdc002.R
import uz.ecma.ussdc002.ui.base.BaseScreen
import uz.ecma.ussdc002.util.RunUssd

/**
 * The current operator's name and call-centre number, which a tap dials.
 */
class ContactScreen : BaseScreen(R.layout.fragment_contact) {
    @Inject
    lateinit var currentOperator: CurrentOperator

    override fun onViewCreate(view: View, savedInstanceState: Bundle?) {
        // Throws if no operator has been chosen. The operator read here is kept, so a later change
        // of operator does not update this screen.
        val operator = currentOperator.operator!!
        view.findViewById<TextView>(R.id.contactName).text = operator.name
        view.findViewById<TextView>(R.id.contactPhone).apply {
            text = operator.callCenter
            // context here is the TextView's context.
            setOnClickListener { RunUssd.call(context, operator.callCenter) }
        }
    }
}
