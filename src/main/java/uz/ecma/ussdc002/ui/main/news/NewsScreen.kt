/*
 * Loads the news list and shows it through NewsAdapter, together with the chosen operator's image
 * and the launcher icon.
 */
package uz.ecma.ussdc002.ui.main.news

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import javax.inject.Inject
import uz.ecma.domain.models.News
import uz.ecma.domain.repository.NewsRepository
import uz.ecma.ussdc002.R
import uz.ecma.ussdc002.ui.adapters.NewsAdapter
import uz.ecma.ussdc002.ui.base.ListScreen

class NewsScreen : ListScreen<News>() {
    @Inject
    lateinit var newsRepository: NewsRepository

    override fun onViewCreate(view: View, savedInstanceState: Bundle?) = load { newsRepository.getNews(this) }

    /**
     * The image is read with ?., and the news load uses no operatorId, so this screen needs no
     * chosen operator.
     */
    override fun showList(list: List<News>) = show(
        NewsAdapter(
            requireContext(),
            currentOperator.operator?.image,
            language,
            ContextCompat.getDrawable(requireContext(), R.mipmap.ic_launcher)!!
        ),
        list
    )
}
