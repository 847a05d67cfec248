/*
 * Pairs a ProtoRequest with a SingleSubject of ProtoResponse held alongside it.
 */
package co.solrodor.android.proto

import io.reactivex.subjects.SingleSubject

class ProtoRequestWithSubject(val request: ProtoRequest, val subject: SingleSubject<ProtoResponse>)
