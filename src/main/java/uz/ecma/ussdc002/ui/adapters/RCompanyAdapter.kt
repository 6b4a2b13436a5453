/*
 * Shows one operator logo per row and reports taps to operatorListener. Glide loads the logo from
 * a fixed host plus the operator's image path, and a bundled bitmap is shown until it loads.
 */
package uz.ecma.ussdc002.ui.adapters

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import uz.ecma.domain.models.Operator
import uz.ecma.ussdc002.R
import uz.ecma.ussdc002.ui.base.SuperAdapter

class RCompanyAdapter(
    private val image: List<Bitmap>,
    val operatorListener: (item: Operator) -> Unit
) : SuperAdapter<Operator>(
    R.layout.item_compony_icon,
    { oldItem, newItem -> oldItem.id == newItem.id },
    { oldItem, newItem -> oldItem == newItem }
) {
    // t.id must be non-null and between 1 and image.size, or bind throws; for example, id 3 reads
    // image[2].
    override fun bind(t: Operator, view: View, adapterPosition: Int) {
        // Placeholder bitmaps are indexed by operator id, which starts at 1
        val imageBitmap = image[t.id!! - 1]
        val placeholder = BitmapDrawable(Resources.getSystem(), imageBitmap)

        Glide.with(view.context).load("http://media-host.example/" + t.image).placeholder(placeholder)
            .into(view.findViewById(R.id.imageViewComp))
        // The listener is replaced on every bind, so a recycled view reports the operator it
        // currently shows.
        view.findViewById<ConstraintLayout>(R.id.company).setOnClickListener {
            operatorListener(t)
        }
    }
}
