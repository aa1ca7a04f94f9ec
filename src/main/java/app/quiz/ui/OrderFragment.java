/*
 * Lists the orders for the user id kept by SessionManager and reloads them on a swipe.
 * onCreateView caches the views, builds the session manager, an OrderAdapter and an empty list,
 * then calls loadOrders; each swipe calls it again. loadOrders posts OrderRefreshStart, which
 * hides the error text and turns on the swipe spinner, the only loading indicator here. It then
 * sends the stored user id. On success the "order" array becomes CartEntry items for the adapter,
 * or a no-orders message when it is empty. Both callbacks post OrderRefreshStop.
 */
package app.quiz.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.OrderAdapter;
import app.model.CartEntry;
import app.net.api.ResponseListener;
import app.net.api.ServerRequest;
import app.net.api.SessionManager;

import com.brivono.hightarget.R;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderFragment extends Fragment {

  public View rootView;
  public Context context;
  public SessionManager sessionManager;

  public SwipeRefreshLayout refreshLayout;
  public AppCompatTextView errorText;
  public RecyclerView recyclerView;
  public RecyclerView.LayoutManager layoutManager;
  /**
   * Becomes adapter.orders on the first non-empty load, so clearing it in loadOrders also empties
   * what the adapter shows.
   */
  public ArrayList<CartEntry> items;
  public OrderAdapter adapter;

  @Override
  public void onDetach() {
    super.onDetach();
  }

  public final void loadOrders() {
    // This is queued rather than run directly. On a swipe the spinner is already on and this keeps
    // it on; on the first load it turns it on.
    refreshLayout.post(new OrderRefreshStart(OrderFragment.this));

    HashMap<String, String> postData = new HashMap<>();
    // The only parameter is the value stored under "userid" in the session's user-details map.
    postData.put("userid", sessionManager.getUserDetails().get("userid"));
    ServerRequest serverRequest = new ServerRequest(
            context,
            "https://app.example/Login/mobileapp/getUserOrder",
            postData,
            new ResponseListener() {
              @Override
              public void onError(String error) {
                refreshLayout.post(new OrderRefreshStop(OrderFragment.this));
                errorText.setVisibility(View.VISIBLE);
                errorText.setText(error);
              }

              @Override
              public void onSuccess(String response) {
                try {

                  // Unlike the category fragments, this clears items before the reply is parsed. A
                  // reply that is not valid JSON, or that lacks "order", therefore still empties a
                  // list already shared with the adapter before the parse error is shown.
                  items.clear();

                  JSONObject jsonObject = new JSONObject(response);
                  JSONArray jsonArray = jsonObject.getJSONArray("order");
                  for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonCartItem = jsonArray.getJSONObject(i);
                    // A missing id, total_pdf, total_pay_amount or date throws JSONException. The
                    // loop stops, neither branch below runs and the parse error is shown.
                    CartEntry item = new CartEntry(
                            jsonCartItem.getString("id"),
                            jsonCartItem.getString("total_pdf"),
                            jsonCartItem.getString("total_pay_amount"),
                            jsonCartItem.getString("date")
                    );

                    items.add(item);
                  }

                  // An empty "order" array is the only path to the no-orders text. Outside
                  // OrderRefreshStart, this is the only place the error text is hidden.
                  if (items.size() > 0) {
                    errorText.setVisibility(View.GONE);
                    // Setting the adapter on every non-empty load binds the RecyclerView to it
                    // again each time.
                    adapter.orders = items;
                    recyclerView.setAdapter(adapter);
                  } else {
                    errorText.setVisibility(View.VISIBLE);
                    errorText.setText("No order made by you");
                  }

                } catch (JSONException e) {
                  e.printStackTrace();
                  errorText.setVisibility(View.VISIBLE);
                  errorText.setText(context.getString(R.string.parse_error));
                }
                // This runs after both branches and after a parse error, so the adapter redraws
                // from the current contents of items.
                adapter.notifyDataSetChanged();

                refreshLayout.post(new OrderRefreshStop(OrderFragment.this));
              }
            }
    );
    serverRequest.send();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.fragment_profile_order, container, false);

    context = getContext();

    RelativeLayout rlRoot = rootView.findViewById(R.id.rlRoot);
    sessionManager = new SessionManager(context);

    refreshLayout = rootView.findViewById(R.id.refreshLayout);
    errorText = rootView.findViewById(R.id.errorTextView);
    recyclerView = rootView.findViewById(R.id.rvOrder);
    // With nested scrolling off, the list does not pass nested scroll events up to scrolling
    // parents.
    recyclerView.setNestedScrollingEnabled(false);
    layoutManager = new LinearLayoutManager(context);
    recyclerView.setLayoutManager(layoutManager);
    adapter = new OrderAdapter(context);
    items = new ArrayList<>();

    refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        loadOrders();
      }
    });

    // First load. It needs sessionManager, the views, the adapter and items, all assigned above.
    loadOrders();

    return rootView;
  }
}
