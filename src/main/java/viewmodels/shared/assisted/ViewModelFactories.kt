package viewmodels.shared.assisted

import app.model.MediaType
import search2.SearchMediaViewModel
import viewmodel.detail.DetailViewModel
import viewmodel.userprofile.UserprofileViewModel

/** Builds the view models that take a run-time argument; DaggerApplicationComponent implements them. */
interface DetailViewModelFactory {
    fun create(tmdbId: String, mediaType: MediaType): DetailViewModel
}

interface ProfileViewModelFactory {
    fun create(username: String): UserprofileViewModel
}

interface SearchViewModelFactory {
    fun create(mediaType: MediaType): SearchMediaViewModel
}
