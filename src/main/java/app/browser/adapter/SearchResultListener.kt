package app.browser.adapter

interface SearchResultListener {
    fun onSearchResultClick(query: String)
}
