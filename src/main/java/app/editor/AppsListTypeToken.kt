/*
 * Subclassing Gson's TypeToken keeps the generic type List<VyroAppsM> at runtime, so JSON arrays
 * can deserialize into that list.
 */
package app.editor

import com.google.gson.reflect.TypeToken
import com.mirator.photoeditorone.editor.models.VyroAppsM

class AppsListTypeToken : TypeToken<List<VyroAppsM>>()
