/*
 * When Coil starts a load, sets a placeholder into the collection item's image view, sized from
 * the collection's cover width and height through toWidth and toHeight. It matches
 * CollectionImageListener in every callback except the binding type that ExtraBindingHolder's
 * binding is cast to: AlvinorCollectionItemBinding here, HorizontalCollectionBinding there.
 */
package app.adapter2

import app.binding.AlvinorCollectionItemBinding
import app.util.toHeight
import app.util.toWidth
import app.util2.setPlaceholderImage
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.bravemex.android.revamp.entity.alvinor.PerpustakaanCollection

/**
 * Only onStart acts. The holder's binding must be a AlvinorCollectionItemBinding, or the cast there
 * throws ClassCastException.
 */
class CollectionAltImageListener(
    val holder: ExtraBindingHolder, val collection: PerpustakaanCollection
) : ImageRequest.Listener {

    override fun onCancel(request: ImageRequest) {
    }

    override fun onError(request: ImageRequest, result: ErrorResult) {
    }

    override fun onStart(request: ImageRequest) {
        with(holder) {
            (binding as AlvinorCollectionItemBinding).imageView.setPlaceholderImage(
                itemView.context,
                width = collection.coverWidth.toWidth(),
                height = collection.coverHeight.toHeight(),
            )
        }
    }

    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
    }
}
