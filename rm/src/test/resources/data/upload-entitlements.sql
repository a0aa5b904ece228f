-- Two applications; job role JR (type 3) over IT role IT (type 2) over permissions P1 (HR) and P2 (CRM),
-- each with its identity-store (AGC) id.
insert into RM_UPL_APPLICATION (ID, NAME, ID_AGC) values (11, 'HR', 201);
insert into RM_UPL_APPLICATION (ID, NAME, ID_AGC) values (12, 'CRM', 202);
insert into RM_UPL_ENTITLEMENT (ID, NAME, ENTITLEMENT_TYPE, APPLICATION, ATTR1) values (21, 'JR', 3, 1, 'gold');
insert into RM_UPL_ENTITLEMENT (ID, NAME, ENTITLEMENT_TYPE, APPLICATION, ATTR1) values (22, 'IT', 2, 11, 'gold');
insert into RM_UPL_ENTITLEMENT (ID, NAME, ENTITLEMENT_TYPE, APPLICATION, ATTR1, ID_AGC) values (23, 'P1', 1, 11, 'silver', 301);
insert into RM_UPL_ENTITLEMENT (ID, NAME, ENTITLEMENT_TYPE, APPLICATION, ID_AGC) values (24, 'P2', 1, 12, 302);
insert into RM_UPL_ENTITLEMENT_HIER (PARENT, CHILD) values (21, 22);
insert into RM_UPL_ENTITLEMENT_HIER (PARENT, CHILD) values (22, 23);
insert into RM_UPL_ENTITLEMENT_HIER (PARENT, CHILD) values (22, 24);
