/*
 * Binds a ScheduleViewModel to a no-argument callback that calls either
 * ScheduleSection.buildHeader or buildList with it.
 */
package islam.galrivio.fastingtimeschedule.presentation;

import tb.Function0;

public final class ScheduleProvider implements Function0 {

    // Selects which of the merged schedule callbacks this instance runs.
    public final int dispatcher;
    public final ScheduleViewModel instance;

    public ScheduleProvider(ScheduleViewModel viewModel, int index) {
        this.dispatcher = index;
        this.instance = viewModel;
    }

    @Override
    public final Object invoke() {
        // Index 0 falls out of its empty case to buildHeader; every other index takes default and
        // returns buildList.
        switch (this.dispatcher) {
            default: {
                return ScheduleSection.buildList(this.instance);
            }
            case 0: 
        }
        return ScheduleSection.buildHeader(this.instance);
    }
}
