/*
 * Four location kinds, each paired with a fixed integer code starting at 1.
 */
package api.messages;

public enum LocationType
{
  LOCATION( 1 ),
  POINT_ON_MAP( 2 ),
  ADDRESS_POINT( 3 ),
  OBSOLETE_TEXT_POINT( 4 );

  LocationType( int code )
  {
    this.code = code;
  }

  public final int code;
}
