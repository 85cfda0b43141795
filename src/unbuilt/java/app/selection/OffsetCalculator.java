/*
 * Single-method contract that turns a selectable and an integer offset into a long result.
 */
package app.selection;

public interface OffsetCalculator {
    long computeOffset(J8.c_2 selectable, int offset);
}
