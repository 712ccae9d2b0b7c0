// Stand-in for androidx.paging:paging-rxjava2 (PagingRx), which is not served at the paging version
// in use: a Pager's stream of PagingData as an RxJava 2 Flowable, built on paging's Flow and
// kotlinx-coroutines-rx2.
@file:JvmName("PagingRx")

package androidx.paging.rxjava2

import androidx.paging.Pager
import androidx.paging.PagingData
import io.reactivex.Flowable
import kotlinx.coroutines.rx2.asFlowable

val <Key : Any, Value : Any> Pager<Key, Value>.flowable: Flowable<PagingData<Value>>
    get() = flow.asFlowable()
