/*
 * Abstract unchecked exception that carries the Fragment involved along with a message.
 */
package app.fragment

import androidx.fragment.app.Fragment

abstract class FragmentException(
    val fragment: Fragment,
    message: String?
) : RuntimeException(message)
