/*
 * Marker type that adds no members to HomeSection, so implementers only need to meet HomeSection's
 * contract.
 */
package app.contract;

import feature.HomeSection;

public interface BaseContract extends HomeSection {

}
