/*
 * Callback through which PushManager has each filler write into a shared PushRecord.
 */
package app.push;

public interface RegistrationFiller
{
  public abstract void fill(PushRecord pushRecord);
}
