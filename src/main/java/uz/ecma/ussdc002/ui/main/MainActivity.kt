package uz.ecma.ussdc002.ui.main

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import uz.ecma.domain.models.Operator
import uz.ecma.ussdc002.R
import uz.ecma.ussdc002.ui.base.BaseActivity

class MainActivity : BaseActivity(R.layout.activity_main) {
    /**
     * The current operator's colour, which the list screens take.
     */
    var color = Color.DKGRAY

    /**
     * The notification's intent carries news = true and opens the news.
     */
    override fun onCreated(savedInstanceState: Bundle?) {
        if (savedInstanceState == null && intent.getBooleanExtra("news", false))
            (supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment).navController
                .navigate(R.id.newsScreen)
    }

    fun changeUI(color: Int, operator: Operator) {
        this.color = color
        supportActionBar?.setBackgroundDrawable(ColorDrawable(color))
        title = operator.name
    }
}
