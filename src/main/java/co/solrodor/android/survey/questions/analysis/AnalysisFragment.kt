package co.solrodor.android.survey.questions.analysis

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.constraintlayout.widget.Group
import co.solrodor.android.R
import co.solrodor.android.fragments.MirrorFragment
import com.airbnb.lottie.LottieAnimationView
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Shown after the survey review: "analyzing your answers", then "your personal program", then
 * "all set". Got it emits on onCompleted.
 */
class AnalysisFragment : MirrorFragment("Account creation analysis") {

    private val completedSubject = PublishSubject.create<Unit>()
    val onCompleted: Observable<Unit> = completedSubject

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_analysis, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<Button>(R.id.gotItButton).setOnClickListener {
            completedSubject.onNext(Unit)
        }

        showStage(R.id.analysisGroup)
        view.findViewById<LottieAnimationView>(R.id.analysisAnimationView).playAnimation()
        postDelayed(STAGE_DURATION_MS) {
            showStage(R.id.personalProgramGroup)
            view.findViewById<LottieAnimationView>(R.id.personalProgramView).playAnimation()
            postDelayed(STAGE_DURATION_MS) {
                showStage(R.id.allSetGroup)
            }
        }
    }

    /**
     * Shows one stage's group and hides the others; the button only comes with the last stage.
     */
    private fun showStage(groupId: Int) {
        val root = view ?: return
        listOf(R.id.analysisGroup, R.id.personalProgramGroup, R.id.allSetGroup).forEach {
            root.findViewById<Group>(it).visibility = if (it == groupId) View.VISIBLE else View.GONE
        }
        root.findViewById<Button>(R.id.gotItButton).visibility =
            if (groupId == R.id.allSetGroup) View.VISIBLE else View.GONE
    }

    companion object {
        private const val STAGE_DURATION_MS = 3000

        fun newInstance(): AnalysisFragment = AnalysisFragment()
    }
}
