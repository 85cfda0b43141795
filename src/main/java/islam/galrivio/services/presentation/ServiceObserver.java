/*
 * Declares a marker interface with no members, usable only as a common type.
 */
package islam.galrivio.services.presentation;

public interface ServiceObserver {
}
