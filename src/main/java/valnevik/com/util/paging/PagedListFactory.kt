/*
 * Builds a LiveData stream of PagedList pages from the given DataSource.Factory, loading pageSize
 * items per page (10 by default).
 */
package valnevik.com.util.paging

import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

class PagedListFactory<K, V>(
    val pageSize: Int = 10,
    val dataSourceFactory: DataSource.Factory<K, V>
) {
    fun createPagedList(): LiveData<PagedList<V>> {
        // Placeholders are off, so the list holds only loaded items; each call to createPagedList
        // builds a separate LiveData.
        val config = PagedList.Config.Builder()
            .setInitialLoadSizeHint(0)
            .setPageSize(pageSize)
            .setEnablePlaceholders(false)
            .build()
        return LivePagedListBuilder(dataSourceFactory, config).build()
    }
}
