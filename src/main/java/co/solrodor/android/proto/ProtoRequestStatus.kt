/*
 * Status of a request: Pending holds a SingleSubject of ProtoResponse, and Error holds only a
 * message.
 */
package co.solrodor.android.proto

import io.reactivex.subjects.SingleSubject

sealed class ProtoRequestStatus {
    class Pending(val single: SingleSubject<ProtoResponse>) : ProtoRequestStatus()
    class Error(val errorMessage: String) : ProtoRequestStatus()
}
