// Placeholder until HUB brings app/voucher/yearbook/AddVoucherFragmentCallback.kt
package app.voucher.yearbook

class AddVoucherFragmentCallback : (Any?) -> Any {
    override fun invoke(value: Any?): Any = TODO("placeholder")
}
