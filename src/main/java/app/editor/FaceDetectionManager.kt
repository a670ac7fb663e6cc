package app.editor

import javax.inject.Inject

/** Handed to the processing screen's view model, which calls none of its members. */
class FaceDetectionManager @Inject constructor()
