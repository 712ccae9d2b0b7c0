package app.adapter2

/**
 * What a tap on a borrowed or queued row asks for: its main button (OnMainButton) or its
 * wishlist heart (OnWishlist).
 */
sealed class LoanUiEvent
