/*
 * Models a grid of selectable times per leg and segment, in which every cell lists the IDs of the
 * route options passing through it, and tracks which option is chosen. createMatrixIDsFromLegs
 * fills the ID grid and a per-segment ID-to-TimeDetails map, then picks a starting ID. The chosen
 * ID's cells drive a parallel status grid: 2 marks the selected cells, 1 marks cells of
 * first-segment options differing from it in at most one cell, and 0 the rest. onSelectedItemAtLeg
 * moves the selection and rebuilds the statuses, and the getters read the current state.
 */
package valnevik.com.avia.model.search;

import valnevik.com.avia.model.flight.FlightDataItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.CopyOnWriteArrayList;

public class TimeModel {
	/**
	 * Per leg and segment, maps an option ID to its TimeDetails, looked up with currentPathID.
	 */
	private List<List<Map<Integer, TimeDetails>>> matrixTimeDetails;
	/**
	 * Leg, then segment, then cell, then the option IDs listed in that cell.
	 */
	private List<ArrayList<List<CopyOnWriteArrayList<Integer>>>> matrixIDs;
	/**
	 * Same shape as matrixIDs down to the cell, with one status per cell; setting it to null makes
	 * the next mark rebuild it as all zeros.
	 */
	private List<List<CopyOnWriteArrayList<Integer>>> matrixItemsStatuses;
	/**
	 * Cells of the current option, ordered by leg then segment.
	 */
	private List<MatrixPathStruct> selectedPath;

	/**
	 * Stays -1 until createMatrixIDsFromLegs runs.
	 */
	public int currentPathID = -1;
	/**
	 * When not -1 at build time, this becomes the starting selection; resetData leaves it
	 * untouched.
	 */
	public int convenientIDAfterFiltering = -1;

	/**
	 * Scans every cell in leg, segment, cell order and records each cell whose list contains
	 * needID, so the path comes out in that order; an ID found nowhere yields an empty list.
	 */
	private List<MatrixPathStruct> buildAndGETPathFromID(int needID) {
		ArrayList<MatrixPathStruct> path = new ArrayList<>();

		int legIndex = 0;
		for (ArrayList<List<CopyOnWriteArrayList<Integer>>> legs : matrixIDs) {
			int segIndex = 0;
			for (List<CopyOnWriteArrayList<Integer>> segments : legs) {
				int itemsIndex = 0;
				for (List<Integer> segmentIDs : segments) {
					for (int segID : segmentIDs) {
						if (segID == needID) {
							path.add(new MatrixPathStruct(legIndex, segIndex, itemsIndex));
						}
					}
					itemsIndex++;
				}
				segIndex++;
			}
			legIndex++;
		}

		return path;
	}

	private void createDefaultSelectedRoute() {
		if (convenientIDAfterFiltering != -1) {
			currentPathID = convenientIDAfterFiltering;
		} else {
			// Falls back to the first ID of the very first cell; an empty grid makes this throw.
			currentPathID = matrixIDs.get(0).get(0).get(0).get(0);
		}
		selectedPath = new ArrayList<>(buildAndGETPathFromID(currentPathID));

		iterateAllTopIDsWithMainPath();
	}

	private void createFullUnactiveMatrixWithStatuses() {
		matrixItemsStatuses = new ArrayList<>();

		int legIndex = 0;
		for (List legs : matrixIDs) {
			matrixItemsStatuses.add(new ArrayList<CopyOnWriteArrayList<Integer>>());
			int segIndex = 0;
			for (List segments : (List<List>) legs) {
				matrixItemsStatuses.get(legIndex).add(new CopyOnWriteArrayList<Integer>());
				for (int i = 0; i < segments.size(); i++) {
					matrixItemsStatuses.get(legIndex).get(segIndex).add(0);
				}
				segIndex++;
			}
			legIndex++;
		}
	}

	/**
	 * Intersects the ID sets of all given cells and returns the smallest shared ID, or 0 when the
	 * path is empty or nothing is shared; cells {3,5,7} and {5,7,9} give 5.
	 */
	private int getIDForPath(List<MatrixPathStruct> aSelectedPath) {
		TreeSet<Integer> resultTree = null;
		for (MatrixPathStruct item : aSelectedPath) {
			List<Integer> itemsArray = matrixIDs.get(item.legIndex).get(item.segmentIndex).get(item.itemIndex);

			if (resultTree == null) {
				resultTree = new TreeSet<>(itemsArray);
			} else {
				resultTree.retainAll(new TreeSet<>(itemsArray));
			}
		}

		return (resultTree != null && resultTree.size() > 0) ? resultTree.first() : 0;
	}

	private List<List<CopyOnWriteArrayList<Integer>>> getMatrixItemsStatuses() {
		if (matrixItemsStatuses == null) {
			createFullUnactiveMatrixWithStatuses();
		}
		return matrixItemsStatuses;
	}

	/**
	 * Gives the index in selectedPath for a segment by counting the segments of earlier legs,
	 * which holds while the path has one entry per segment; with legs of 2 and 3 segments, leg 1
	 * segment 1 gives 2+1=3.
	 */
	private int getPositionForSelectedPathForLeg(int aLegIndex, int aSegmentIndex) {
		int pos = 0;
		for (int legsIndex = 0; legsIndex <= aLegIndex; legsIndex++) {
			for (int segmentIndex = 0; segmentIndex < matrixIDs.get(legsIndex).size(); segmentIndex++) {
				if (segmentIndex == aSegmentIndex && legsIndex == aLegIndex) {
					return pos;
				} else {
					pos++;
				}
			}
		}
		return pos;
	}

	/**
	 * returns is that path has 0 or max 1 different items differ from selectedPath
	 */
	private boolean isMainPathHasLessThanOneDifferentItemWithPath(List<MatrixPathStruct> aPath) {
		int countOfDifferentItems = 0;

		for (MatrixPathStruct item : selectedPath) {
			int pos = selectedPath.indexOf(item);
			// aPath must be at least as long as selectedPath, since the two are compared by
			// position.
			MatrixPathStruct rootItem = aPath.get(pos);

			if (item.itemIndex != rootItem.itemIndex) {
				countOfDifferentItems++;
			}
		}

		return countOfDifferentItems < 2;
	}

	private void iterateAllTopIDsWithMainPath() {
		int statusDefualtRoute = 1;
		// Candidate options are drawn only from the first leg's first segment.
		for (List<Integer> topIDs : matrixIDs.get(0).get(0)) {
			for (int currentSegIDs : topIDs) {
				List<MatrixPathStruct> path = new ArrayList<>(buildAndGETPathFromID(currentSegIDs));

				if (isMainPathHasLessThanOneDifferentItemWithPath(path)) {
					markAtStatusesMatrixPath(path, statusDefualtRoute);
				}
			}
		}

		// mark MAIN PATH as last to be applied always
		markAtStatusesMatrixPath(selectedPath, 2);
	}

	private void markAtStatusesMatrixPath(List<MatrixPathStruct> aPath, int aStatus) {
		for (MatrixPathStruct path : aPath) {
			// Goes through the getter so a status grid nulled by onSelectedItemAtLeg is rebuilt
			// before the write.
			getMatrixItemsStatuses().get(path.legIndex).get(path.segmentIndex).set(path.itemIndex, aStatus);
		}
	}

	public void createMatrixIDsFromLegs(FlightDataItem aItem) {
		resetData();

		matrixIDs = new ArrayList<>();
		matrixTimeDetails = new ArrayList<>();

		// LEGS
		for (int legIndex = 0; legIndex < aItem.legSegments.size(); legIndex++) {
			matrixIDs.add(new ArrayList<List<CopyOnWriteArrayList<Integer>>>());
			matrixTimeDetails.add(new ArrayList<Map<Integer, TimeDetails>>());

			List<Segment> currentLegSegments = aItem.legSegments.get(legIndex);

			// SEGMENTS
			for (int segmentIndex = 0; segmentIndex < currentLegSegments.size(); segmentIndex++) {
				matrixIDs.get(legIndex).add(new ArrayList<CopyOnWriteArrayList<Integer>>());
				matrixTimeDetails.get(legIndex).add(new HashMap<Integer, TimeDetails>());

				Segment currentSegments = currentLegSegments.get(segmentIndex);

				// LEG SEGMENT CELLS LINES
				for (int segStructIndex = 0; segStructIndex < currentSegments.timeDepArrStructs.size(); segStructIndex++) {
					CopyOnWriteArrayList<Integer> currentTopIDs = new CopyOnWriteArrayList<>();

					for (TimeDetails timeDetails : currentSegments.timeDepArrStructs.get(segStructIndex).timeDetailsList) {
						currentTopIDs.add(timeDetails.ids);
						// An ID repeated within one segment keeps only its last TimeDetails.
						matrixTimeDetails.get(legIndex).get(segmentIndex).put(timeDetails.ids, timeDetails);
					}

					matrixIDs.get(legIndex).get(segmentIndex).add(currentTopIDs);
				}
			}
		}

		// FIRST paths
		createDefaultSelectedRoute();
	}

	public String getDurationForLeg(int legIndex) {
		// Reads the leg's first segment for the current option and gives an empty string when that
		// option has no entry there.
		TimeDetails details = getTimeInfoForLeg(legIndex, 0);
		return details != null ? details.durationText : "";
	}

	public int getItemIndexOfLeg(int legIndex, int segmentIndex) {
		CopyOnWriteArrayList<Integer> arrayList = matrixItemsStatuses.get(legIndex).get(segmentIndex);
		for (int status : arrayList) {
			if (status == 2) {
				// indexOf returns the first cell equal to 2, which is the one just matched; the
				// status grid must already be built.
				return arrayList.indexOf(status);
			}
		}

		return -1;
	}

	public int getLastSegmentIndexForLeg(int aLegIndex) {
		List<MatrixPathStruct> currentLegItems = getSegmentsTimePathsForLeg(aLegIndex);
		// Throws when the selected path has no cell in this leg.
		return currentLegItems.get(currentLegItems.size() - 1).segmentIndex;
	}

	public List<MatrixPathStruct> getSegmentsTimePathsForLeg(int aLegIndex) {
		List<MatrixPathStruct> legSegmentsTimePaths = new ArrayList<>();
		for (MatrixPathStruct time : selectedPath) {
			if (time.legIndex == aLegIndex) {
				legSegmentsTimePaths.add(time);
			}
		}

		return legSegmentsTimePaths;
	}

	public int getStatusTimeAtLeg(int aLegIndex, int aSegIndex, int aItemIndex) {
		return matrixItemsStatuses.get(aLegIndex).get(aSegIndex).get(aItemIndex);
	}

	public TimeDetails getTimeInfoForLeg(int legIndex, int segmentIndex) {
		// Null when the current option ID has no entry in that segment.
		return matrixTimeDetails.get(legIndex).get(segmentIndex).get(currentPathID);
	}

	public void onSelectedItemAtLeg(int aLegIndex, int aSegIndex, int aItemIndex) {
		List<Integer> currentSegIDs = matrixIDs.get(aLegIndex).get(aSegIndex).get(aItemIndex);

		int statusOfTappedCell = getStatusTimeAtLeg(aLegIndex, aSegIndex, aItemIndex);
		switch (statusOfTappedCell) {
		// Inactive cell: jump to its first listed option and rebuild the path and statuses from
		// it.
		case 0:
			selectedPath = buildAndGETPathFromID(currentPathID = currentSegIDs.get(0));
			matrixItemsStatuses = null;

			iterateAllTopIDsWithMainPath();
			break;
		// One-change cell: swap only this segment's cell in the selected path, then take the
		// smallest option shared by all its cells.
		case 1:
			List<MatrixPathStruct> newSelectedPath = new ArrayList<>(selectedPath);
			newSelectedPath.set(getPositionForSelectedPathForLeg(aLegIndex, aSegIndex), new MatrixPathStruct(aLegIndex, aSegIndex, aItemIndex));

			currentPathID = getIDForPath(newSelectedPath);
			selectedPath = buildAndGETPathFromID(currentPathID);
			matrixItemsStatuses = null;

			iterateAllTopIDsWithMainPath();
			break;
		// The selected cell (status 2) or any other status changes nothing.
		default:
			break;
		}
	}

	/**
	 * matrixTimeDetails is kept until the next build replaces it.
	 */
	public void resetData() {
		matrixIDs = null;
		matrixItemsStatuses = null;
		currentPathID = -1;
		selectedPath = null;
	}
}
