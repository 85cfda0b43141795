/*
 * Adds no members of its own, so implementing it means implementing HomeSection.
 */
package app.listeners;

import app.sections.HomeSection;

public interface ExtendedListener extends HomeSection{
    
}
