/*
 * Four singleton cases form a closed set, matched exhaustively by when.
 */
package choice

sealed class Variant{
    object VariantFirst : Variant()
    object VariantSecond : Variant()
    object VariantThird : Variant()
    object VariantFourth : Variant()
}
