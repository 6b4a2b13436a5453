/*
 * The home fragment fills its captions, lists the operators in a RecyclerView and lets
 * HomeViewModel track which operator is current. When a non-empty operator list arrives, the list
 * observer hides the progress and selects either the stored operator or the first one. The
 * renderView observer then tints the icons and the activity UI with that operator's colour. Two
 * buttons dial the current operator's network or balance USSD code, choosing a SIM slot on API 23+
 * when SIM cards are detected. Other cells navigate to sub screens, and errors go to
 * HomeErrorObserver.
 */
package uz.ecma.ussdc002.ui.main.home

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import javax.inject.Inject

import uz.ecma.domain.models.Operator
import uz.ecma.domain.models.enams.Language
import uz.ecma.domain.repository.CurrentOperator
import uz.ecma.ussdc002.R
import uz.ecma.ussdc002.ui.adapters.RCompanyAdapter
import uz.ecma.ussdc002.ui.base.BaseScreen
import uz.ecma.ussdc002.ui.main.MainActivity
import uz.ecma.ussdc002.util.RunUssd
import uz.ecma.ussdc002.viewmodles.ViewModelProvideFactory

/**
 * Silences deprecation warnings for the whole class.
 */
@Suppress("DEPRECATION")
class HomeScreen : BaseScreen(R.layout.fragment_home) {

    /**
     * Builds HomeViewModel in onViewCreate, so it must be injected before the view is created.
     */
    @Inject
    lateinit var provideFactory: ViewModelProvideFactory

    @Inject
    lateinit var images: @JvmSuppressWildcards List<Bitmap>

    @Inject
    lateinit var language: Language

    /**
     * Indexed by operator id minus one, so id 1 maps to index 0, and an id larger than the list
     * size throws.
     */
    @Inject
    lateinit var listColor: @JvmSuppressWildcards List<Int>

    /**
     * Shared holder of the selected operator. The USSD buttons read it, and operatorObserver uses
     * it to restore the selection.
     */
    @Inject
    lateinit var currentOperator: CurrentOperator

    /**
     * Assigned in onViewCreate. The adapter callback and click listeners read it only when they
     * run, so it is set by then.
     */
    lateinit var homeViewModel: HomeViewModel
    private lateinit var rAdapter: RCompanyAdapter
    private lateinit var progress: ProgressBar
    private lateinit var hideImage: AppCompatImageView
    /**
     * Shallow copy of the latest non-empty operator list received.
     */
    private var operators = ArrayList<Operator>()

    override fun onViewCreate(view: View, savedInstanceState: Bundle?) {
        hideImage = view.findViewById(R.id.hide_screen_view)
        progress = view.findViewById(R.id.progressHome)
        requireView().findViewById<TextView>(R.id.textView1).text =
            getString(R.string.internet_paketlar_two)
        requireView().findViewById<TextView>(R.id.textView2).text =
            getString(R.string.ussd_kodlar_two)
        requireView().findViewById<TextView>(R.id.textView3).text =
            getString(R.string.tarif_rejalari_two)
        requireView().findViewById<TextView>(R.id.textView4).text =
            getString(R.string.xizmatlar_two)
        requireView().findViewById<TextView>(R.id.textView5).text =
            getString(R.string.sms_to_plamlar_two)
        requireView().findViewById<TextView>(R.id.textView6).text = getString(R.string.daqiqa)
        requireView().findViewById<TextView>(R.id.textView14).text = getString(R.string.balance)
        requireView().findViewById<TextView>(R.id.textView15).text = getString(R.string.trafik)


        // Tapping an item makes that operator current in the view model, after which the
        // renderView observer repaints the screen. The id must be non-null.
        rAdapter = RCompanyAdapter(images) {
            homeViewModel.setCurrentOperator(it.id!!)
        }

        requireView().findViewById<RecyclerView>(R.id.recyclerViewHome).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = rAdapter
        }

        // Scoped to this fragment, so the view model outlives configuration changes of the
        // fragment.
        homeViewModel =
            ViewModelProvider(this, provideFactory).get(HomeViewModel::class.java)
        // Observing with viewLifecycleOwner stops updates once the view is destroyed.
        homeViewModel.operators.observe(viewLifecycleOwner, operatorObserver)
        homeViewModel.renderView.observe(this, renderView)
        // The progress stays visible until the first non-empty operator list arrives or an error
        // hides it.
        showProgress()

        // Any non-null error string hides the progress and shows the closing dialog.
        homeViewModel.error.observe(viewLifecycleOwner, HomeErrorObserver(this))

        requireView().findViewById<ConstraintLayout>(R.id.internet_view)
            .setOnClickListener {
                findNavController().navigate(R.id.action_navigation_home_to_internetScreen)
            }

        requireView().findViewById<ConstraintLayout>(R.id.ussd_view)
            .setOnClickListener {
                findNavController().navigate(R.id.action_navigation_home_to_ussdCodesScreen)
            }

        requireView().findViewById<ConstraintLayout>(R.id.tarif_view)
            .setOnClickListener {
                findNavController().navigate(R.id.action_navigation_home_to_tariffPlansScreen)
            }

        requireView().findViewById<ConstraintLayout>(R.id.xizmatlar_view)
            .setOnClickListener {
                findNavController().navigate(R.id.action_navigation_home_to_serviceCategoryScreen)
            }

        requireView().findViewById<ConstraintLayout>(R.id.sms_view)
            .setOnClickListener {
                findNavController().navigate(R.id.action_navigation_home_to_smsPackagesScreen)
            }

        requireView().findViewById<ConstraintLayout>(R.id.daqiqa_view)
            .setOnClickListener {
                findNavController().navigate(R.id.action_navigation_home_to_daqiqaCategoryScreen)
            }

        // On API 23 and up with detected SIM cards, dials the network code on the slot of the SIM
        // matching the current operator's name, or toasts if no such SIM exists. With no SIM list
        // or an older API, it dials without a slot. An unset current operator throws via `!!`.
        requireView().findViewById<ConstraintLayout>(R.id.internetBtnHome).setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (homeViewModel.simCards.simCards.isNotEmpty()) {
                            if (homeViewModel.simCards.isHave(currentOperator.operator!!.name!!)) {
                                RunUssd.newCall(
                                    context!!,
                                    currentOperator.operator!!.networkUssd,
                                    homeViewModel.simCards.getSlotNumber(currentOperator.operator!!.name!!)
                                )
                            } else {
                                Toast.makeText(
                                    context,
                                    "Sizning telefoningizda ${currentOperator.operator!!.name} sim kartasi mavjud emas",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        } else {
                            RunUssd.call(
                                context!!,
                                currentOperator.operator!!.networkUssd
                            )
                        }
                    } else {
                        RunUssd.call(
                            context!!,
                            currentOperator.operator!!.networkUssd
                        )
                    }

                }

            }
        )
        // Same flow as the internet button, but dials the operator's balance code.
        requireView().findViewById<ConstraintLayout>(R.id.balansBtnHome).setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (homeViewModel.simCards.simCards.isNotEmpty()) {
                            if (homeViewModel.simCards.isHave(currentOperator.operator!!.name!!)) {
                                RunUssd.newCall(
                                    context!!,
                                    currentOperator.operator!!.balansUssd,
                                    homeViewModel.simCards.getSlotNumber(currentOperator.operator!!.name!!)
                                )
                            } else {
                                Toast.makeText(
                                    context,
                                    "Sizning telefoningizda ${currentOperator.operator!!.name} sim kartasi mavjud emas",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        } else {
                            RunUssd.call(
                                context!!,
                                currentOperator.operator!!.balansUssd
                            )
                        }
                    } else {
                        RunUssd.call(
                            context!!,
                            currentOperator.operator!!.balansUssd
                        )
                    }
                }
            }
        )

        // Opens the contact screen by destination id, not through an action.
        requireView().findViewById<ConstraintLayout>(R.id.operatorBtn)
            .setOnClickListener {
                findNavController().navigate(R.id.contactScreen)
            }

    }

    /**
     * Applies the current operator's look. For example, an operator with id 2 uses listColor[1]
     * for the activity UI, for every tinted icon and for the name label.
     */
    private val renderView = Observer<Operator> {
        val color = listColor[it.id!! - 1]

        (activity as MainActivity).changeUI(color, it)

        // A single empty state set applies the operator colour in every state
        val drawableStates = arrayOf(intArrayOf())
        val colors = intArrayOf(listColor[it.id!! - 1])

        // With one empty state set, the single colour matches every view state, so pressed or
        // disabled states keep the same tint.
        val colorStateList = ColorStateList(drawableStates, colors)

        requireView().findViewById<AppCompatImageView>(R.id.imageView1).supportBackgroundTintList = colorStateList
        requireView().findViewById<AppCompatImageView>(R.id.imageView2).supportBackgroundTintList = colorStateList
        requireView().findViewById<AppCompatImageView>(R.id.imageView3).supportBackgroundTintList = colorStateList
        requireView().findViewById<AppCompatImageView>(R.id.imageView4).supportBackgroundTintList = colorStateList
        requireView().findViewById<AppCompatImageView>(R.id.imageView5).supportBackgroundTintList = colorStateList
        requireView().findViewById<AppCompatImageView>(R.id.imageView6).supportBackgroundTintList = colorStateList
        requireView().findViewById<AppCompatImageView>(R.id.constraintLayout222).supportBackgroundTintList = colorStateList

        requireView().findViewById<TextView>(R.id.textViewHomeComp).text = it.name
    }

    /**
     * Receives each operator list from the view model. A null value throws through `!!`.
     */
    private val operatorObserver = object : Observer<ArrayList<Operator>> {
        override fun onChanged(t: ArrayList<Operator>?) {
            // An empty list is ignored, so the progress shown in onViewCreate stays visible.
            if (t!!.isEmpty()) return
            hideProgress()
            operators = ArrayList(t)
            rAdapter.submitList(t)
            // With no stored operator, the first list entry becomes current: a list [id 3, id 1]
            // selects 3. Otherwise the stored id is reapplied so the screen re-renders for it.
            if (currentOperator.operator == null)
                homeViewModel.setCurrentOperator(t[0].id!!)
            else homeViewModel.setCurrentOperator(currentOperator.operator!!.id!!)
        }
    }

    /**
     * Hides the progress bar together with the overlay image. This method is public because
     * HomeErrorObserver calls it.
     */
    fun hideProgress() {
        progress.visibility = View.GONE
        hideImage.visibility = View.GONE
    }

    /**
     * Shows the progress bar and the overlay image that hides the screen while operators load.
     */
    fun showProgress() {
        progress.visibility = View.VISIBLE
        hideImage.visibility = View.VISIBLE
    }
}
