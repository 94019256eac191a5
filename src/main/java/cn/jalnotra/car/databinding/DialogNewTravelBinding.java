/*
 * Collects nine views of the dialog_new_travel resource into one immutable holder: three text
 * views, five edit fields and a button, next to the ConstraintLayout root. inflate creates the
 * tree, using the given parent only for layout parameters, and always goes through bind. bind
 * resolves each view by id in a fixed order and builds the holder only once all nine are found. A
 * missing view stops the search at the first failure and is reported by its resource name in a
 * NullPointerException. getRoot returns the root passed to bind.
 */
package cn.jalnotra.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.jalnotra.car.R;

public final class DialogNewTravelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView boardingTime;

  @NonNull
  public final TextView boardingTimeTxt;

  @NonNull
  public final EditText destination;

  @NonNull
  public final EditText maxPassengerNum;

  @NonNull
  public final EditText personPrice;

  @NonNull
  public final EditText placeOfDeparture;

  @NonNull
  public final EditText startPassengerNum;

  @NonNull
  public final Button submit;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, which reaches this call only after every lookup
   * returned a view.
   */
  private DialogNewTravelBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView boardingTime, @NonNull TextView boardingTimeTxt,
      @NonNull EditText destination, @NonNull EditText maxPassengerNum,
      @NonNull EditText personPrice, @NonNull EditText placeOfDeparture,
      @NonNull EditText startPassengerNum, @NonNull Button submit, @NonNull TextView title) {
    this.rootView = rootView;
    this.boardingTime = boardingTime;
    this.boardingTimeTxt = boardingTimeTxt;
    this.destination = destination;
    this.maxPassengerNum = maxPassengerNum;
    this.personPrice = personPrice;
    this.placeOfDeparture = placeOfDeparture;
    this.startPassengerNum = startPassengerNum;
    this.submit = submit;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewTravelBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the layout attributes on the XML root are not turned
    // into layout parameters until the view is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewTravelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the inflated root itself rather than the parent, which
    // is what bind needs; attaching happens on the next lines instead.
    View root = inflater.inflate(R.layout.dialog_new_travel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewTravelBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups decides which id is reported when several views are absent. With both
    // destination and submit missing, destination is checked first and is the one named.
    missingId: {
      id = R.id.boarding_time;
      TextView boardingTime = rootView.findViewById(id);
      if (boardingTime == null) {
        break missingId;
      }

      id = R.id.boarding_time_txt;
      TextView boardingTimeTxt = rootView.findViewById(id);
      if (boardingTimeTxt == null) {
        break missingId;
      }

      id = R.id.destination;
      EditText destination = rootView.findViewById(id);
      if (destination == null) {
        break missingId;
      }

      id = R.id.max_passenger_num;
      EditText maxPassengerNum = rootView.findViewById(id);
      if (maxPassengerNum == null) {
        break missingId;
      }

      id = R.id.person_price;
      EditText personPrice = rootView.findViewById(id);
      if (personPrice == null) {
        break missingId;
      }

      id = R.id.place_of_departure;
      EditText placeOfDeparture = rootView.findViewById(id);
      if (placeOfDeparture == null) {
        break missingId;
      }

      id = R.id.start_passenger_num;
      EditText startPassengerNum = rootView.findViewById(id);
      if (startPassengerNum == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a different root type fails with
      // ClassCastException rather than the missing-view exception.
      return new DialogNewTravelBinding((ConstraintLayout) rootView, boardingTime, boardingTimeTxt,
          destination, maxPassengerNum, personPrice, placeOfDeparture, startPassengerNum, submit,
          title);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
