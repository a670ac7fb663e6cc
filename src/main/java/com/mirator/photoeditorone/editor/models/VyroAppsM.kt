/*
 * Immutable holder for title, description, store URL and resource strings.
 */
package com.mirator.photoeditorone.editor.models

class VyroAppsM(val title: String, val description: String, val playStoreUrl: String, val resource: String)
