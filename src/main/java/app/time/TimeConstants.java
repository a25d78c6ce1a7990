/*
 * Time unit constants where HOUR equals 60 MINUTE and DAY equals 24 HOUR.
 */
package app.time;

public interface TimeConstants {
  int MSEC = 1;
  int MINUTE = 60;
  int HOUR = 3600;
  int DAY = 86400;
}
