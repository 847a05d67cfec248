/*
 * Renders a profile header whose username, location, counts, avatar and friend status are filled
 * through updateWith. Taps on the header, the call-to-action container and the gear group's views
 * go to nullable listener properties. These are read at tap time, so they can be set or replaced
 * at any point after construction. hideFriendRequests removes the friend-requests text together
 * with its header tap handling.
 */
package co.solrodor.android.shared

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import co.solrodor.android.R
import co.solrodor.android.model.FriendProfileDescription

class ProfileView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * This must stay before the findViewById initializers below, since they run in declaration
     * order.
     */
    init {
        View.inflate(context, R.layout.profile_view, this)
    }

    private val friendRequestsTextView = findViewById<TextView>(R.id.friendRequests)
    private val avatarView: AvatarView = findViewById(R.id.avatarView)
    private val locationTextView: TextView = findViewById(R.id.location)
    private val friendsTitleTextView: TextView = findViewById(R.id.friendsTitle)
    private val usernameTextView: TextView = findViewById(R.id.username)
    private val checkImage = findViewById<ImageView>(R.id.checkImage)
    private val numberOfFriendsTextView: TextView = findViewById(R.id.numberOfFriends)
    private val numberOfSessionsTextView: TextView = findViewById(R.id.numberOfSessions)
    private val gearGroup: Group = findViewById(R.id.gearGroup)
    private val ctaButton: ConstraintLayout = findViewById(R.id.CTAContainer)
    private val topView: ConstraintLayout = findViewById(R.id.topView)

    var onCTATapListener: (() -> Unit)? = null
    var onFriendRequestsTapListener: (() -> Unit)? = null
    var onEditProfileTapListener: (() -> Unit)? = null

    init {
        topView.setOnClickListener {
            onFriendRequestsTapListener?.invoke()
        }
        // Assigning replaces every flag the paint already held, so anti-aliasing is set alongside
        // the underline to keep it.
        friendRequestsTextView.paintFlags = Paint.UNDERLINE_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        ctaButton.setOnClickListener { onCTATapListener?.invoke() }
        // A click on a Group does not reach its members, so each referenced view gets its own
        // listener. An id not found in this hierarchy yields null and is skipped.
        gearGroup.referencedIds.forEach {
            findViewById<View>(it)?.setOnClickListener {
                onEditProfileTapListener?.invoke()
            }
        }
    }

    fun updateWith(
        data: FriendProfileDescription,
        friendsCheckMark: Boolean,
        friendStatusBtnTxt: String,
        isEditable: Boolean
    ) {
        friendRequestsTextView.text = data.friendRequests
        usernameTextView.text = data.username
        locationTextView.text = data.location
        avatarView.update(data.userImageUrl, data.username)
        // GONE rather than INVISIBLE lets the constraint layout close the space the check mark
        // would take.
        checkImage.visibility = if (friendsCheckMark) View.VISIBLE else View.GONE
        friendsTitleTextView.text = friendStatusBtnTxt
        numberOfFriendsTextView.text = data.numberOfFriends
        numberOfSessionsTextView.text = data.numberOfSessions
        // Changing the Group's visibility applies to every view it references.
        gearGroup.visibility = if (!isEditable) View.GONE else View.VISIBLE
    }

    /**
     * Unlike the listener properties, this lambda is captured when the method is called, and a
     * later call replaces it.
     */
    fun setFriendsTitleTextClickListener(onClick: () -> Unit) {
        friendsTitleTextView.setOnClickListener {
            onClick()
        }
    }

    fun hideFriendRequests() {
        friendRequestsTextView.visibility = View.GONE
        // Clearing the listener stops header taps from reaching onFriendRequestsTapListener.
        // updateWith never makes the text visible again.
        topView.setOnClickListener(null)
    }
}
