package islam.galrivio.presentation;

/**
 * View-with-fragment component. It declares no members of its own.
 */
public abstract class ViewWithFragmentComponentImpl implements q8.g_2, w8.a_2 {
}
