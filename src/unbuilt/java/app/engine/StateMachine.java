/*
 * Declares operations that merge, process and apply Query values, plus accessors for a search
 * index, a current state holder and a readiness flag; no behavior is defined here.
 */
package app.engine;

import execution.ExecutionContext;

import state.StateHolder;

import reporting.Reporter;

import search.QueryFilter;
import search.SearchIndex;
import search.Query;
import search.SortOrder;

public interface StateMachine {

    Query merge(Query newerState, Query olderState, ExecutionContext executionContext);

    Query process(Query input, QueryFilter filter, SortOrder sortOrder, Reporter reporter, StepFunction transitioner, ExecutionContext executionContext);

    SearchIndex getIndex();

    Query apply(Query query, SortOrder sortOrder);

    StateHolder currentState();

    boolean isReady();

}
