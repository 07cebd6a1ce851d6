package app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dentacme.academy.R;
import com.ixnorex.thinkexam.pojos.SubjectTopicReport;

import app.exam.pager.SubjectReportAdapter;

/**
 * Fragment that shows one subject/topic report from its arguments. It shows the list by default,
 * then swaps to a "no permission" layout when the report's result asks for that. Otherwise it
 * fills the list through SubjectReportAdapter. Any failure is printed, and the inflated view is
 * still returned.
 */
public class SubjectReportFragment extends Fragment {

    private Bundle args;
    private SubjectTopicReport report;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.subject_report, container, false);
        try {
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.subject_report_list);
            LinearLayout offLayout = (LinearLayout) view.findViewById(R.id.ll_subject_report_off);
            // The list is made visible before the arguments are read, so if reading them throws,
            // the list stays shown with no adapter.
            recyclerView.setVisibility(View.VISIBLE);
            offLayout.setVisibility(View.GONE);


            // The arguments must carry a serializable SubjectTopicReport under "subject_topic". If
            // the arguments or the report are missing, the null dereference below is caught by the
            // catch.
            args = getArguments();
            report = (SubjectTopicReport) args.getSerializable("subject_topic");

            // Surrounding spaces and letter case are ignored, so " NO_PERMISSION " also hides the
            // list.
            if (report.getResult().trim().equalsIgnoreCase("no_permission")) {
                recyclerView.setVisibility(View.GONE);
                offLayout.setVisibility(View.VISIBLE);
            } else {
                RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext());
                recyclerView.setLayoutManager(mLayoutManager);
                recyclerView.setItemAnimator(new DefaultItemAnimator());
                // The adapter gets the host activity, the report and the RecyclerView itself.
                recyclerView.setAdapter(new SubjectReportAdapter(getActivity(), report, recyclerView));
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // The view is returned even after a failure, so the fragment shows whichever layout was
        // visible when the failure happened.
        return view;
    }
}
