/*
 * Supplies a calendar date as separate day, month and year integers.
 */
package auth.events;

public interface DateProvider {
    int getDay();
    int getMonth();
    int getYear();
}
