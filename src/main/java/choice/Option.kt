/*
 * Six singleton cases form a closed set for exhaustive when checks.
 */
package choice

sealed class Option{
    object OptionFirst : Option()
    object OptionSecond : Option()
    object OptionThird : Option()
    object OptionFourth : Option()
    object OptionFifth : Option()
    object OptionSixth : Option()
}
