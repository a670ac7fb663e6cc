/*
 * Holds one shared AngleBracketName token labelled RESUME_TOKEN.
 */
package app.editor

internal object ResumeTokens {
    val resumeToken = AngleBracketName("RESUME_TOKEN")
}
