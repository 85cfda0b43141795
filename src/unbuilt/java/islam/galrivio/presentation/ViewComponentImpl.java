package islam.galrivio.presentation;

/**
 * View-level component. It declares no members of its own.
 */
public abstract class ViewComponentImpl implements q8.e_2, w8.a_2 {
}
