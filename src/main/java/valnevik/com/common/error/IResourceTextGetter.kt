/*
 * Resolves a string resource id, such as an R.string value, to its text.
 */
package valnevik.com.common.error

interface IResourceTextGetter {

    fun getResourceString(id: Int): String
}
