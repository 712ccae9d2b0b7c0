// Placeholder until NEWS brings app/newspaper2/NewspaperPagingAdapter (missing in the first commit)
package app.newspaper2;

public class NewspaperPagingAdapter {
}
