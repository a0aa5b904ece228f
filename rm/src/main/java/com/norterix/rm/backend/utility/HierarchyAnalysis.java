package com.norterix.rm.backend.utility;

import com.norterix.rm.backend.bean.upload.RMAssignment;
import com.norterix.rm.backend.bean.upload.RMAssignmentDisc;
import com.norterix.rm.backend.bean.upload.ids.IDAssignment;
import com.norterix.rm.common.enums.ExportStatus;
import com.norterix.set.collection.CollectionMap;
import com.engiweb.pm.dao.CmdHome;

import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Expands a role hierarchy so that, for each user, every role reached directly or through parents
 * is known, together with the path it came by.
 */
public class HierarchyAnalysis<R, U> {
	public static final String COPYRIGHT =
	  "Licensed Materials - Property of Example Corp.\n5725-T18\n(C)Copyright Example Corp. 2014-2016.\n" + 
	  "US Government Users Restricted Rights - Use, duplication or\n" + 
	  "disclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";
	
	/**
	 * Kept by reference, so later changes to the map affect calcAllChildren.
	 */
	private final Map<R, Set<R>> roleToDirectChildren;
	private final Map<U, CollectionMap<R, Child, Collection<Child>>> userToAllRoles;
	public HierarchyAnalysis(
		final Map<R, Set<R>> roleToDirectChildren, 
		final Map<R, Set<U>> roleToDirectUsers) throws Exception {        
		this.roleToDirectChildren = roleToDirectChildren;
		userToAllRoles = new HashMap<U, CollectionMap<R, Child, Collection<Child>>>();
		// Only roles with users are expanded; a role mapped to a null user set fails in the loop
		// below.
		for (final R role : roleToDirectUsers.keySet()) {
			final Set<U> users = roleToDirectUsers.get(role); 
			Set<Child> children;
			try {
				// A loop in the hierarchy aborts construction with IllegalArgumentException.
				children = calcAllChildren(role);
			} catch (final Exception e) {
				throw e;
			}
			
			for (final U user : users) {
				CollectionMap<R, Child, Collection<Child>> roles = 
					userToAllRoles.get(user);
				if (roles == null) 
					userToAllRoles.put(user, roles = 
						CollectionMap.newCollectionMap(new ArrayList<Child>()));
				// A direct link is stored with an empty path; the calc methods rely on an empty
				// path to tell direct links from inherited ones.
				roles.putItem(role, new Child(role, new LinkedList<R>()));
				
				// A role reached by several paths gets one entry per distinct path under the same
				// key.
				for (final Child c : children) roles.putItem(c.child, c);    							
			}
		}
	}
	
	public class Child implements Comparable<Child> {
		public final R child;
		public final List<R> path;		
		public final R farthestParent;
		/**
		 * The path is copied because calcAllChildren keeps changing the list it passes in.
		 * farthestParent is the first element: path [A, B] for child C gives A.
		 */
		private Child(final R child, final LinkedList<R> path) {
			if (child == null) throw new NullPointerException("role");
			if (path == null)  throw new NullPointerException("path");
			this.child = child;
			this.path = Collections.unmodifiableList(new ArrayList<R>(path));
			this.farthestParent = path.isEmpty() ? null : path.getFirst();
		}
		
		@Override
		public int hashCode() {
			return (31 * (child == null ? 0 : child.hashCode())) + path.hashCode();			
		}
		
		@Override
		public boolean equals(final Object obj) {
			if (this == obj) return true;
			if ((obj == null) || !(obj instanceof HierarchyAnalysis<?, ?>.Child)) return false;		
			final Child other = (Child) obj;
			return child.equals(other.child) && path.equals(other.path);
		}
		
		@Override
		public String toString() {
			return path.isEmpty() ? 
				child.toString() :
				new StringBuilder().append(child).
					append(" from ").append(path.toString()).toString();
		}

		@Override
		public int compareTo(final Child c) {
			// Orders by hash code, then by the hash of the doubled string for distinct children,
			// then shorter paths first.
			int res = Integer.valueOf(child.hashCode()).compareTo(c.child.hashCode());
			if (res == 0 && !child.equals(c.child)) 
				res = Integer.valueOf((child.toString() + child.toString()).hashCode()).
					compareTo((c.child.toString() + c.child.toString()).hashCode());
			if (res == 0) res = path.size() - c.path.size();
			return res;
		}
	}
	    
	/**
	 * The start role is put into the path, so every Child built here has a non-empty path.
	 */
	public Set<Child> calcAllChildren(final R role) throws Exception {
		final Set<Child> res = new HashSet<Child>();
		final LinkedList<R> path = new LinkedList<R>();
		path.add(role);
		calcAllChildren(role, res, path);
		return res;
	}
	
	// allChildren contains a Child object for each direct or indirect child of
	// the 'parent' role; each Child object remembers the path from 'parent' to
	// the child	
	private void calcAllChildren(
		final R parent, final Set<Child> allChildren, final LinkedList<R> path)
	throws Exception {
		try {			
			final Set<R> directChildren = roleToDirectChildren.get(parent);
			if (directChildren == null) return;
			for (final R child : directChildren) {
				// The path holds the chain from the start role down to parent, so finding child on
				// it means a cycle.
				if (path.contains(child))
					throw new IllegalArgumentException("loop: " + path + " --> " + child);
				// The Child is built before child is appended, so its path ends with its direct
				// parent.
				allChildren.add(new Child(child, path));
				path.addLast(child);
				calcAllChildren(child, allChildren, path);
				// Backtracking keeps the path in step with the recursion depth.
				path.removeLast();
			}
		} catch (final Exception e) {
			throw e;
		}		
	}
	
	public Map<U, Map<R, Collection<Child>>> calcRedundantDirectLinks() {	
		final Map<U, Map<R, Collection<Child>>> toRemove = 
			new HashMap<U, Map<R, Collection<Child>>>();
		for (final Map.Entry<U, CollectionMap<R, Child, Collection<Child>>> e : 
			userToAllRoles.entrySet()) {			
			final U user = e.getKey();
			final Map<R, Collection<Child>> roles = e.getValue();
			final Map<R, Collection<Child>> redundant = new HashMap<R, Collection<Child>>();			
			for (final Map.Entry<R, Collection<Child>> e1 : 
				roles.entrySet()) {				
				// A role with fewer than two entries cannot be held both directly and through a
				// parent.
				if (e1.getValue().size() < 2) 
					continue;					
				for (final Child c : e1.getValue()) {
					if (c.path.isEmpty()) {
						redundant.put(e1.getKey(), e1.getValue());
						break;
					}
				}
			}
			if (!redundant.isEmpty()) toRemove.put(user, redundant);
		}
		return toRemove;
	}
	
	public Map<U, Map<R, Collection<Child>>> calcInheritedLinks() {	
		final Map<U, Map<R, Collection<Child>>> toAdd = 
			new HashMap<U, Map<R, Collection<Child>>>();
		for (final Map.Entry<U, CollectionMap<R, Child, Collection<Child>>> e : 
			userToAllRoles.entrySet()) {			
			final U user = e.getKey();
			final Map<R, Collection<Child>> roles = e.getValue();
			final Map<R, Collection<Child>> inherited = new HashMap<R, Collection<Child>>();			
			for (final Map.Entry<R, Collection<Child>> e1 : 
				roles.entrySet()) {				
				// A role is recorded once an inherited entry comes before the first direct entry
				// in the collection's order.
				for (final Child c : e1.getValue()) {
					if (c.path.isEmpty()) break;    					    					
					inherited.put(e1.getKey(), e1.getValue());
				}
			}
			if (!inherited.isEmpty()) toAdd.put(user, inherited);
		}
		return toAdd;
	}

	public static void insertDiscardedAndInherited(CmdHome cmdHome, String reame, HierarchyAnalysis<Integer,Integer> frh) {
		// A null analysis inserts nothing.
		if (frh == null) return;
		try {		
			Statement statement = cmdHome.getSession().connection().createStatement();
			
			// read entitlements names (complemented with types to ease inspection, but not used oin this code)
			final Map<Integer,String> roleToName = new HashMap<Integer,String>();
			// Names are built as name|type|application; reame is used as the schema prefix for
			// both tables.
			ResultSet rs = statement.executeQuery("select p.id,p.name || '|' || case when p.ENTITLEMENT_TYPE = 3 then 'JOB_ROLE' when p.ENTITLEMENT_TYPE = 2 then 'IT_ROLE' when p.ENTITLEMENT_TYPE = 1 then 'PERMISSION' else '' end || '|' || a.name from " + reame + ".RM_UPL_ENTITLEMENT p, "+ reame + ".RM_UPL_APPLICATION a where p.application = a.id");
			while (rs.next()) 
				roleToName.put(rs.getInt(1), rs.getString(2));
			rs.close();		
	
			int rows;
			
			// for each direct link that can be inherited via some other (redundant),
			// insert a DISCARDED ASSIGNMENT PER REDUNDANT DIRECT LINK, with a reference
			// to the (farthest) parent
			Map<Integer,Map<Integer, Collection<HierarchyAnalysis<Integer,Integer>.Child>>> res = frh.calcRedundantDirectLinks();
			rows = 0;
			for (final Map.Entry<Integer,Map<Integer,Collection<HierarchyAnalysis<Integer,Integer>.Child>>> e : res.entrySet()) {
				for (final Map.Entry<Integer, Collection<HierarchyAnalysis<Integer,Integer>.Child>> e1 : e.getValue().entrySet()) {
					Integer farthestParent = null;
					int max = 0;
					// Because the comparison is >=, ties go to the later entry, and the direct
					// entry, with size 0, never wins over an inherited one.
					for (final HierarchyAnalysis<Integer,Integer>.Child c : e1.getValue()) { // locate the (farthest) parent 
						// in theory, all the lambdas have the same value
						// (otherwise, the direct link would not be a redundant one)
						// but for me, we say the farthest one
						if (c.path.size() >= max) { 
							farthestParent = c.farthestParent; 
							max = c.path.size();
						}
					}

					try {
						// A null farthestParent or a role with no name saves no row, but the link is still
						// counted.
						final String name = roleToName.get(farthestParent);
						if (name != null) {
							final Integer person = e.getKey();
							final Integer entitlement = e1.getKey();
							if (person != null && entitlement != null) {
							    RMAssignmentDisc a = new RMAssignmentDisc();
								IDAssignment id = new IDAssignment();
								id.setPersonId(person.longValue());
								id.setEntitlementId(entitlement.longValue());								
								a.setIdAssignment(id);
								a.setInheritedFrom(name);
								a.setExportStatus(ExportStatus.READY.getValue());
								cmdHome.saveORupdate(a);
							}
						}
					}catch (Exception ex) {
						// A failure on one link is printed and skipped so the remaining links are
						// still processed.
						System.err.println(ex.getMessage());
					}

					rows ++;
					// Commits every 1000 links and opens a new statement.
					if (rows % 1000 == 0) {
						cmdHome.commit();
						cmdHome.rollback(false);
						statement = cmdHome.getSession().connection().createStatement();
					}
				}
			}
			cmdHome.commit();
			cmdHome.rollback(false);
			statement = cmdHome.getSession().connection().createStatement();
			
			// for each nested link not availble as direct link, insert an INHERITED 
			// ASSIGNMENT PER NESTED LINK, with a reference to the (farthest) parent
			// where this nested link comes from
			res = frh.calcInheritedLinks();
			rows = 0;
			for (final Map.Entry<Integer,Map<Integer,Collection<HierarchyAnalysis<Integer,Integer>.Child>>> e : res.entrySet()) {
				for (final Map.Entry<Integer,Collection<HierarchyAnalysis<Integer,Integer>.Child>> e1 : e.getValue().entrySet()) {
					Integer farthestParent = null;
					int max = 0;
					for (final HierarchyAnalysis<Integer,Integer>.Child c : e1.getValue()) {
						// skip entires that already exists as a direct link - otherwise
						// we would create a duplicate of a direct link (which we do 
						// not do, since have just inserted the DISCARIDED ASSIGNMENT,
						// which unfortunately have no means but to be of same class as
						// normal assignments!!)
						if (c.path.isEmpty()) {
							// An entitlement held directly gets no inherited row, because a null
							// farthestParent finds no name below.
							max = 0;
							farthestParent = null;
							break;
						}
						if (c.path.size() >= max) { 
							farthestParent = c.farthestParent;
							max = c.path.size();
						}
					}
					
					try {
						final String name = roleToName.get(farthestParent);
						if (name != null) {
							final Integer person = e.getKey();
							final Integer entitlement = e1.getKey();
							if (person != null && entitlement != null) {
							    RMAssignment a = new RMAssignment();
								IDAssignment id = new IDAssignment();
								id.setPersonId(person.longValue());
								id.setEntitlementId(entitlement.longValue());								
								a.setIdAssignment(id);
								a.setInheritedFrom(name);
								cmdHome.saveORupdate(a);
							}
						}
					}catch (Exception ex) {
						System.err.println(ex.getMessage());
					}

					if (++rows % 1000 == 0) {
						cmdHome.commit();
						cmdHome.rollback(false);						
						statement = cmdHome.getSession().connection().createStatement();
					}
				}
			}
			cmdHome.commit();
			cmdHome.rollback(false);
			
			statement = cmdHome.getSession().connection().createStatement();
						
		
			cmdHome.commit();
			cmdHome.rollback(false);
			
		}catch (Exception e) {
			// Any failure, including SQL errors, is rethrown unchecked.
			throw new RuntimeException(e);
		}		    			
	}
	
	
}
