/*
 * Lists the user's completed tests from the cached completed-test response, filtered by the stored
 * category id. It hands the adapter a solution-report flag read from the stored panel data.
 * applySearchQuery forwards search text to the adapter once a list has been built.
 */
package app.meltemex;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dentacme.academy.R;
import com.ixnorex.thinkexam.activities.MyTest;
import com.ixnorex.thinkexam.adapters.CompletedTestAdaptor;
import com.ixnorex.thinkexam.pojos.CompletedTestResponse;
import com.ixnorex.thinkexam.pojos.InstituteUrlResponse;

import java.util.ArrayList;

import org.json.JSONObject;

import app.util.AppPrefs;

public class CompletedTestFragment extends Fragment implements MyTest.SearchableFragment {
    private CompletedTestAdaptor adapter;
    @Override
    public void applySearchQuery(String query) {
        // The adapter is set only when at least one completed test matched, so earlier or
        // empty-list queries do nothing.
        if (adapter != null) {
            adapter.filter(query);
            adapter.notifyDataSetChanged();
        }
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_completed_test, container, false);

        // Any exception here is printed, and the empty message is shown in place of the list.
        try {
            FragmentActivity fm = getActivity();

            ListView lstActiveTest = view.findViewById(R.id.lst_complete_test);
            LinearLayout llNoTest = view.findViewById(R.id.ll_no_test);

            CompletedTestResponse completedTestDetail = AppPrefs.getInstance(getActivity()).getCompletedTest("COMPLETED_TEST_DETAIL");
            if(completedTestDetail!=null){

                String categoryId =  AppPrefs.getInstance(getActivity()).getString("CAT_ID","");
                ArrayList<CompletedTestResponse.CompletedTestDetail> testDetails=new ArrayList<>();
                // This category id keeps every completed test. Any other id keeps only tests whose
                // category equals CAT_ID, ignoring case.
                if(categoryId.equalsIgnoreCase("9108")){
                    testDetails.addAll(completedTestDetail.getData());
                } else{
                    for (int i = 0; i < completedTestDetail.getData().size(); i++) {
                        if(completedTestDetail.getData().get(i).getTestCategory().equalsIgnoreCase(categoryId)){
                            testDetails.add(completedTestDetail.getData().get(i));
                        }
                    }
                }

                if (testDetails.size()>0) {
                    lstActiveTest.setVisibility(View.VISIBLE);
                    llNoTest.setVisibility(View.GONE);

                    // Read only when the list is non-empty. The report actions string must be JSON
                    // holding solutionReport.isActive, otherwise the parse throws and the catch
                    // shows the empty message even though tests matched.
                    InstituteUrlResponse.DynStuPanelData dynStuPanelData=AppPrefs.getInstance(fm).getDynStuPanelData("DynStuPanelData");

                    JSONObject jsonObject = new JSONObject(dynStuPanelData.getReport().getActions());
                    String isActive=jsonObject.getJSONObject("solutionReport").getString("isActive");

                    adapter = new CompletedTestAdaptor(getActivity(),testDetails,isActive);
                    lstActiveTest.setAdapter(adapter);
                }else {
                    lstActiveTest.setVisibility(View.GONE);
                    llNoTest.setVisibility(View.VISIBLE);
                }
            }else{
                lstActiveTest.setVisibility(View.GONE);
                llNoTest.setVisibility(View.VISIBLE);
            }
        }catch (Exception e){
            e.printStackTrace();
            view.findViewById(R.id.lst_complete_test).setVisibility(View.GONE);
            view.findViewById(R.id.ll_no_test).setVisibility(View.VISIBLE);
        }
        return view;
    }
}
