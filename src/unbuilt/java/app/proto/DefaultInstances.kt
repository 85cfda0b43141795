package app.proto

/**
 * Holds the default instance of [ProtoMessage].
 */
public object DefaultInstances {
  /**
   * Created once, on first access to DefaultInstances, and then shared by every caller.
   */
  public val protoMessage: ProtoMessage = ProtoMessage.getDefaultInstance()
}
