/*
 * Defines an author-and-profile pair and converts a list of them into model Author objects, one
 * per entry, in order.
 */
package com.bravemex.android.revamp.entity

import model.Author

data class AuthorBio(
var author: String?,
var profile: String?
)

fun List<AuthorBio>.move():List<Author>{
    var authors = ArrayList<Author>()
    for(f in this){
        // Copying into locals lets the bare names inside apply refer to these values, while
        // this.author and this.profile refer to the new Author.
        val author = f.author
        val profile = f.profile
        val entry = Author().apply {
            this.author = author
            this.profile = profile
        }
        authors.add(entry)
    }
    return authors
}
