package islam.galrivio.presentation;

public interface ActivityRetainedComponentBuilder extends s8.b_2 {
  /**
   * Returns the builder, so the holder can be set before build.
   */
  @Override
  s8.b_2 savedStateHandleHolder(u8.i holder);

  @Override
  q8.b_2 build();
}
