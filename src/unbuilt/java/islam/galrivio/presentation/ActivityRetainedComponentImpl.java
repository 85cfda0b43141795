package islam.galrivio.presentation;

public abstract class ActivityRetainedComponentImpl implements q8.b_2, u8.a_2, u8.e_2, w8.a_2 {
  /**
   * Activity components are built from this retained component.
   */
  @Override
  public abstract s8.a_2 activityComponentBuilder();

  @Override
  public abstract p8.a_2 getActivityRetainedLifecycle();
}
