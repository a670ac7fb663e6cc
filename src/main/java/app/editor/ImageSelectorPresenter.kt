package app.editor

import javax.inject.Inject

/**
 * The image selector's file helper (ImageUriCallback knows it as its FileUtils): the copy of a
 * camera photo into a file of its own is done inline by ImageUriCallback once it holds one.
 */
class ImageSelectorPresenter @Inject constructor()
