/*
 * Reacts to a non-null error value from the home view model by hiding the screen's progress and
 * showing a fixed network-connection message instead of the error text. The dialog's only button
 * finishes the hosting activity.
 */
package uz.ecma.ussdc002.ui.main.home

import android.content.DialogInterface

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer

import uz.ecma.ussdc002.R

class HomeErrorObserver(private val screen: HomeScreen) : Observer<String> {
    override fun onChanged(t: String?) {
        // Without the operators, from the network or the server, the dialog only closes the app
        if (t != null) {
            screen.hideProgress()
            val alertDialogBuilder = AlertDialog.Builder(screen.context!!)
            alertDialogBuilder.setMessage(R.string.check_network_connection)
            alertDialogBuilder.setPositiveButton("OK",
                DialogInterface.OnClickListener { dialog, _ ->
                    screen.activity!!.finish()
                    dialog.dismiss()
                })

            // A non-cancelable dialog cannot be dismissed by back press or an outside tap, so OK
            // is the only way out.
            alertDialogBuilder.setCancelable(false)
            alertDialogBuilder.show()
        }
    }
}
