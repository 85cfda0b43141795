/*
 * Declares one step computing a SearchResult from an index, a previous result and a flag.
 */
package app.engine;

import search.SearchIndex;
import search.SearchResult;

public interface StepFunction {
    SearchResult run(SearchIndex index, SearchResult previous, boolean value);
}
