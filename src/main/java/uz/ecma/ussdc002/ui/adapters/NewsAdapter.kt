/*
 * Fills each news row with the item's date, name and description in the adapter's language, plus
 * an image loaded from a fixed host, and turns a tap on the card into a dialog. The dialog repeats
 * the name and description and can open the item's link in another app. For list updates, items
 * are matched by id and compared by equality.
 */
package uz.ecma.ussdc002.ui.adapters

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import com.bumptech.glide.Glide
import uz.ecma.domain.models.News
import uz.ecma.domain.models.enams.Language
import uz.ecma.ussdc002.R
import uz.ecma.ussdc002.ui.base.SuperAdapter

class NewsAdapter(
    var context: Context,
    var imageUrl: String?,
    var language: Language,
    var image: Drawable
) : SuperAdapter<News>(
    R.layout.item_news,
    { oldItem, newItem -> oldItem.id == newItem.id },
    { oldItem, newItem -> oldItem == newItem }
) {
    override fun bind(t: News, view: View, adapterPosition: Int) {
        view.findViewById<TextView>(R.id.time).text = t.date
        view.findViewById<TextView>(R.id.name).text = t.nameByLang(language)
        view.findViewById<TextView>(R.id.description).text = t.descriptionByLang(language)

        // The path comes from the adapter's imageUrl rather than from the news item, and image is
        // shown until Glide finishes loading.
        Glide.with(context).load("http://media-host.example/" + imageUrl).placeholder(image)
            .into(view.findViewById(R.id.img))

        // These values are computed once per bind, so the click listener captures this row's texts
        // and link instead of reading the item later.
        val name = t.nameByLang(language)
        val description = t.descriptionByLang(language)

        val url = t.urlByLang(language)
        view.findViewById<CardView>(R.id.card).setOnClickListener {
            val dialog = AlertDialog.Builder(context)
            dialog.setTitle(name)
            dialog.setMessage(description)
            dialog.setNegativeButton(context.resources.getString(R.string.orqaga), null)
            dialog.setPositiveButton(context.resources.getString(R.string.batafsil), DialogInterface.OnClickListener { dialog, id ->
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(url)
                context.startActivity(intent)
            })
            dialog.show()
        }
    }
}
