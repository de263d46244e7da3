/*
 * Auth failure results with the integer codes that AuthFailedResponse reads and writes under tag
 * 2.
 */
package app.payment;

public enum AuthFailureCode {
  NO_REGISTRATION(1),
  ALREADY_REGISTERED(2),
  AUTH_ACCESS_DENIED(3),
  PUBLIC_REGISTRATION_IS_NOT_ALLOWED(4),
  PROFILE_ACCESS_DENIED(5),
  REDIRECT_TO_ANOTHER_APP(7),
  SERVER_ERROR(500);

  AuthFailureCode(int code) {
    this.code = code;
  }

  public final int code;
}
