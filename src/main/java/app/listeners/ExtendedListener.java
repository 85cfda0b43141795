package app.listeners;

import feature.HomeSection;

/**
 * Declares nothing of its own, so implementing it means implementing HomeSection alone.
 */
public interface ExtendedListener extends HomeSection{
    
}
